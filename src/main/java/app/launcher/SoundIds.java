package app.launcher;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;
import java.util.List;

/**
 * The arcade game's loaded sounds (SuspendWrapper builds it off the main thread): one SoundPool and
 * the ids of the five sounds, in the order of the holder's sound files.
 */
public final class SoundIds {
    public final SoundPool soundPool;
    public final int soundId0;
    public final int soundId1;
    public final int soundId2;
    public final int soundId3;
    public final int soundId4;

    public SoundIds(List<AssetFileDescriptor> values) {
        this.soundPool = new SoundPool.Builder()
                .setMaxStreams(values.size())
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        this.soundId0 = soundPool.load(values.get(0), 1);
        this.soundId1 = soundPool.load(values.get(1), 1);
        this.soundId2 = soundPool.load(values.get(2), 1);
        this.soundId3 = soundPool.load(values.get(3), 1);
        this.soundId4 = soundPool.load(values.get(4), 1);
    }
}
