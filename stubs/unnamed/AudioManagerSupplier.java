// Stand-in for the media player's audio manager supplier (kind 0): the system AudioManager of the context.
package unnamed;

import android.content.Context;

public class AudioManagerSupplier implements Provider3 {
    public final Context context;
    public final byte kind;

    public AudioManagerSupplier(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
