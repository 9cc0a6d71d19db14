package component;

/** The settings component's view-model module; its bindings are the ComponentImpl providers, so it holds no state. */
public final class ViewModelModule {
}
