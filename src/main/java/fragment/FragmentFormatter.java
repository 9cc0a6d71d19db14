/*
 * Formats one namespace for FragmentImpl.toString as prefix, " -> ", URI and " }"; a namespace
 * with prefix "a" and URI "urn:x" gives "a -> urn:x }".
 */
package fragment;

import lambda.AbstractLambda;

import app.util2.Preconditions;

import nl.adaptivity.xmlutil.Namespace;

import kotlin.jvm.functions.Function1;

public final class FragmentFormatter extends AbstractLambda implements Function1 {
    public static final FragmentFormatter INSTANCE = new FragmentFormatter();

    public FragmentFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Namespace namespace = (Namespace) o;
        Preconditions.checkParameterNotNull(namespace, "it");
        return namespace.getPrefix() + " -> " + namespace.getNamespaceURI() + " }";
    }
}
