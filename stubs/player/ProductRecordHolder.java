// Stand-in for a media SDK event listener (renamed).
package player;

import media.MediaEvent;

public interface ProductRecordHolder {
    void onEvent(MediaEvent event);
}
