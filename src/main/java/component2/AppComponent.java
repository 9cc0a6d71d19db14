/*
 * Joins the application and navigator component contracts into one type, which AppComponentImpl
 * fulfils.
 */
package component2;

public interface AppComponent extends di.ApplicationComponent, navigator.NavigatorComponent {
}
