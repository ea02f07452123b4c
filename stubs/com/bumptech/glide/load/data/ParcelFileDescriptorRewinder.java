// Stand-in for Glide's file descriptor rewinder, as the app's renamed model loader hands it on (a data fetch
// owner): it holds the descriptor that a load reads from.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import unnamed.DataFetcherOwner;

public final class ParcelFileDescriptorRewinder implements DataFetcherOwner {
    public final ParcelFileDescriptor descriptor;

    public ParcelFileDescriptorRewinder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
