/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves. */
package com.jess.arms.http.imageloader;

/** Handed to presenters by Dagger; the app loads images through GlideArms and calls none of its members. */
public final class ImageLoader {
}
