package images;

/** Handed out by the app component; no screen calls a member of it. */
public interface ImageProvider {
}
