package di;

/** The app component as the Application holds it. */
public interface ApplicationComponent extends AppComponent {
}
