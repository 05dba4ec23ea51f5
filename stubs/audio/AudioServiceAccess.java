// Stand-in for media3's AudioManagerCompat (renamed): the platform audio manager.
package audio;

import android.content.Context;
import android.media.AudioManager;

public final class AudioServiceAccess {
    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
