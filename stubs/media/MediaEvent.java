// Stand-in for a media SDK event (renamed).
package media;

public class MediaEvent {
}
