package component2;

/** The data module that AppComponentImpl takes and does not use. */
public interface DataModule {
}
