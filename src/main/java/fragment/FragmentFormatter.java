package fragment;

import lambda.AbstractLambda;

import app.util2.Preconditions;

import xml.stream.NamespaceEntry;

import app.functions.l_2;

/**
 * Formats one namespace entry as "prefix -> uri }" for FragmentImpl.toString. A null entry fails
 * the parameter check.
 */
public final class FragmentFormatter extends AbstractLambda implements l_2 {
    public static final FragmentFormatter INSTANCE = new FragmentFormatter();

    public FragmentFormatter() {
        super(1);
    }

    @Override
    public Object o(Object o) {
        NamespaceEntry namespace = (NamespaceEntry) o;
        Preconditions.checkParameterNotNull(namespace, "it");
        return namespace.getPrefix() + " -> " + namespace.getNamespaceUri() + " }";
    }
}
