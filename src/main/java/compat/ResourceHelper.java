package compat;

import androidx.core.content.ContextCompat;

/** The rest game's name for the support library's ContextCompat (drawables by resource id). */
public class ResourceHelper extends ContextCompat {
}
