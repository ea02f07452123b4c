// Stand-in for the animated image library's frame sequence decoder (the APNG decoder of AnimatedBitmapDrawable): it
// reads the frames of an animated PNG (acTL, fcTL, IDAT/fdAT chunks, as the APNG format lays them out), composes them
// one by one on a canvas (dispose and blend ops) on its own thread and hands each new canvas to the drawables that
// show it. A plain PNG is one frame. loopCount plays the frames that many times (0 = the file's own count, 0 there
// meaning forever).
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.zip.CRC32;

public final class AnimationState {
    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    // One frame: its region on the canvas, how long it shows, what happens to its region afterwards (dispose: 0 keep,
    // 1 clear, 2 restore) and how it is drawn (blend: 0 replace, 1 over), and the PNG that holds its pixels.
    public static final class Frame {
        public int x;
        public int y;
        public int width;
        public int height;
        public int delayMs;
        public int dispose;
        public int blend;
        public final ArrayList<byte[]> data = new ArrayList<>();
        public byte[] png;
    }

    public final Handler handler;
    public final Runnable frameRunnable;
    public final ArrayList<Frame> frames = new ArrayList<>();
    public final ArrayList<AnimatedBitmapDrawable> renderers = new ArrayList<>();
    public int sampleSize = 1;
    public int loopCount;
    public int width;
    public int height;
    public int fileLoops;

    private volatile boolean running;
    private int frameIndex = -1;
    private int playedLoops;
    private Bitmap canvasBitmap;
    private Canvas canvas;
    private Bitmap restoreCopy;

    // One decoder thread serves every animation.
    private static HandlerThread decoderThread;

    private static synchronized HandlerThread decoderThread() {
        if (decoderThread == null) {
            decoderThread = new HandlerThread("FrameDecoderExecutor");
            decoderThread.start();
        }
        return decoderThread;
    }

    public AnimationState(ActionHandler2 source, AnimatedBitmapDrawable drawable) {
        this.handler = new Handler(decoderThread().getLooper());
        this.frameRunnable = this::nextFrame;
        try {
            parse(Files.readAllBytes(((File) source.target).toPath()));
        } catch (IOException | RuntimeException e) {
            frames.clear();
        }
    }

    private static int readInt(byte[] b, int at) {
        return ((b[at] & 0xff) << 24) | ((b[at + 1] & 0xff) << 16) | ((b[at + 2] & 0xff) << 8) | (b[at + 3] & 0xff);
    }

    // Splits the file into its frames; the chunks before the first frame data (palette, transparency, colour space)
    // go into every frame's PNG.
    private void parse(byte[] file) throws IOException {
        for (int i = 0; i < SIGNATURE.length; i++) {
            if (file[i] != SIGNATURE[i]) {
                throw new IOException("Not a PNG file");
            }
        }
        byte[] header = null;
        ByteArrayOutputStream shared = new ByteArrayOutputStream();
        boolean animated = false;
        boolean dataStarted = false;
        Frame current = null;
        Frame still = new Frame();
        int at = SIGNATURE.length;
        while (at + 8 <= file.length) {
            int length = readInt(file, at);
            String type = new String(file, at + 4, 4, "US-ASCII");
            int start = at + 8;
            if (start + length > file.length) {
                break;
            }
            switch (type) {
                case "IHDR":
                    header = java.util.Arrays.copyOfRange(file, start, start + length);
                    width = readInt(header, 0);
                    height = readInt(header, 4);
                    break;
                case "acTL":
                    animated = true;
                    fileLoops = readInt(file, start + 4);
                    break;
                case "fcTL": {
                    current = new Frame();
                    current.width = readInt(file, start + 4);
                    current.height = readInt(file, start + 8);
                    current.x = readInt(file, start + 12);
                    current.y = readInt(file, start + 16);
                    int num = ((file[start + 20] & 0xff) << 8) | (file[start + 21] & 0xff);
                    int den = ((file[start + 22] & 0xff) << 8) | (file[start + 23] & 0xff);
                    current.delayMs = num * 1000 / (den == 0 ? 100 : den);
                    current.dispose = file[start + 24];
                    current.blend = file[start + 25];
                    frames.add(current);
                    break;
                }
                case "IDAT":
                    dataStarted = true;
                    still.data.add(java.util.Arrays.copyOfRange(file, start, start + length));
                    // The default image belongs to the animation only when an fcTL came before it.
                    if (current != null) {
                        current.data.add(java.util.Arrays.copyOfRange(file, start, start + length));
                    }
                    break;
                case "fdAT":
                    if (current != null) {
                        current.data.add(java.util.Arrays.copyOfRange(file, start + 4, start + length));
                    }
                    break;
                case "IEND":
                    break;
                default:
                    if (!dataStarted) {
                        shared.write(file, at, 12 + length);
                    }
            }
            at = start + length + 4;
        }
        if (header == null) {
            throw new IOException("PNG without header");
        }
        if (!animated || frames.isEmpty()) {
            frames.clear();
            still.width = width;
            still.height = height;
            frames.add(still);
        }
        for (Frame frame : frames) {
            frame.png = buildPng(header, shared.toByteArray(), frame);
        }
    }

    private static void writeChunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(name, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    // A standalone PNG of one frame: the header with the frame's size, the shared chunks and the frame's data.
    private static byte[] buildPng(byte[] header, byte[] shared, Frame frame) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(SIGNATURE, 0, SIGNATURE.length);
        byte[] frameHeader = header.clone();
        ByteBuffer.wrap(frameHeader).putInt(0, frame.width).putInt(4, frame.height);
        writeChunk(out, "IHDR", frameHeader);
        out.write(shared, 0, shared.length);
        for (byte[] data : frame.data) {
            writeChunk(out, "IDAT", data);
        }
        writeChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    public Rect frameBounds() {
        return new Rect(0, 0, width, height);
    }

    public boolean isRunningLoop() {
        return running;
    }

    public boolean isRunning() {
        return running;
    }

    public void startLoop() {
        running = true;
        handler.removeCallbacks(frameRunnable);
        handler.post(frameRunnable);
    }

    public void stopLoop() {
        running = false;
        handler.removeCallbacks(frameRunnable);
    }

    // Back to the first frame with nothing played yet (on the decoder thread).
    public void reset() {
        frameIndex = -1;
        playedLoops = 0;
        if (canvas != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
    }

    // A new sample size: the canvas is made again at the new size and the animation starts over (on the decoder thread).
    public void setSampleSize(int sample, boolean wasRunning) {
        sampleSize = sample;
        canvasBitmap = null;
        canvas = null;
        reset();
        if (wasRunning) {
            startLoop();
        }
    }

    public void addRenderer(AnimatedBitmapDrawable drawable) {
        if (!renderers.contains(drawable)) {
            renderers.add(drawable);
        }
    }

    public void removeRenderer(AnimatedBitmapDrawable drawable) {
        renderers.remove(drawable);
    }

    private void nextFrame() {
        if (!running || frames.isEmpty()) {
            return;
        }
        int next = frameIndex + 1;
        if (next >= frames.size()) {
            playedLoops++;
            int loops = loopCount > 0 ? loopCount : fileLoops;
            if (loops > 0 && playedLoops >= loops) {
                running = false;
                for (AnimatedBitmapDrawable drawable : new ArrayList<>(renderers)) {
                    drawable.redrawHandler.post(() -> {
                        for (Object listener : new ArrayList<>(drawable.listeners)) {
                            ((DrawableTarget) listener).onDrawableLoaded(drawable);
                        }
                    });
                }
                return;
            }
            next = 0;
        }
        Frame frame = frames.get(next);
        render(next);
        frameIndex = next;
        for (AnimatedBitmapDrawable drawable : new ArrayList<>(renderers)) {
            Bitmap target = drawable.bitmap;
            if (target != null && !target.isRecycled()) {
                new Canvas(target).drawBitmap(canvasBitmap, 0, 0, null);
                drawable.redrawHandler.sendEmptyMessage(0);
            }
        }
        if (frames.size() > 1) {
            handler.postDelayed(frameRunnable, Math.max(20, frame.delayMs));
        } else {
            running = false;
        }
    }

    // Composes frame index on the canvas: the previous frame's dispose first, then this frame by its blend op.
    private void render(int index) {
        int sample = Math.max(1, sampleSize);
        if (canvasBitmap == null) {
            canvasBitmap = Bitmap.createBitmap(Math.max(1, width / sample), Math.max(1, height / sample), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(canvasBitmap);
        }
        if (index == 0) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        } else if (frameIndex >= 0) {
            Frame previous = frames.get(frameIndex);
            Rect region = new Rect(previous.x / sample, previous.y / sample, (previous.x + previous.width) / sample,
                    (previous.y + previous.height) / sample);
            if (previous.dispose == 1) {
                canvas.save();
                canvas.clipRect(region);
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                canvas.restore();
            } else if (previous.dispose == 2 && restoreCopy != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                canvas.drawBitmap(restoreCopy, 0, 0, null);
            }
        }
        Frame frame = frames.get(index);
        if (frame.dispose == 2) {
            restoreCopy = canvasBitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap pixels = BitmapFactory.decodeByteArray(frame.png, 0, frame.png.length, options);
        if (pixels == null) {
            return;
        }
        Rect region = new Rect(frame.x / sample, frame.y / sample, (frame.x + frame.width) / sample, (frame.y + frame.height) / sample);
        if (frame.blend == 0) {
            canvas.save();
            canvas.clipRect(region);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.restore();
        }
        canvas.drawBitmap(pixels, null, region, null);
        pixels.recycle();
    }
}
