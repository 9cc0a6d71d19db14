package app.provider;

/** Marks a service that the Provider can hand out. */
public interface Injectable {
}
