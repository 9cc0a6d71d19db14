/*
 * Single entry point for making XML writers through a replaceable factory. getFactory returns the
 * static factory. Only when that field is null does it fall back to the first XmlFactory
 * registered with ServiceLoader. Because the field starts as a DefaultXmlFactory, the loader is
 * consulted only after something sets it to null.
 */
package xml.stream;

import java.io.Writer;
import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util2.Preconditions;
import nl.adaptivity.xmlutil.XmlDeclMode;

public final class XmlStreams {
	
	public static final XmlStreams INSTANCE = new XmlStreams();
	
	/**
	 * Lazy, so the ServiceLoader is created only on first need.
	 */
	public static final Lazy FACTORY_LOADER = LazyKt.lazy(ServiceLoaderProvider.INSTANCE);
	
	/**
	 * Public and writable; assigning it changes the factory for every later caller.
	 */
	public static XmlFactory factory = new DefaultXmlFactory();
	
	public final XmlFactory getFactory() {
		if (factory == null) {
			// first throws NoSuchElementException when no provider is registered.
			factory = (XmlFactory) CollectionsKt.first((ServiceLoader<XmlFactory>) FACTORY_LOADER.getValue());
		}
		return factory;
	}
	
	public XmlWriter createWriter(Writer writer, boolean isPreamble, XmlDeclMode xmlDeclMode) {
		Preconditions.checkParameterNotNull(writer, "writer");
		Preconditions.checkParameterNotNull(xmlDeclMode, "xmlDeclMode");
		return getFactory().createWriter(writer, isPreamble, xmlDeclMode);
	}

	public static final class ServiceLoaderProvider extends Lambda implements Function0 {
		
		public static final ServiceLoaderProvider INSTANCE = new ServiceLoaderProvider();
		
		@Override
		public Object invoke() {
			// Uses XmlFactory's own class loader.
			return ServiceLoader.load(XmlFactory.class, XmlFactory.class.getClassLoader());
		}
		
		public ServiceLoaderProvider() {
			super(0);
		}
	}
}
