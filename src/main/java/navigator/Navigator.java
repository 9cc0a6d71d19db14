package navigator;

import service.ServiceComponent;

/** The navigator that the app component hands out. */
public interface Navigator extends ServiceComponent {
}
