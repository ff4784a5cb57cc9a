/* Stand-in for LikeButton (jd-alexander, com.like; not served by Maven Central): only what the app calls. */
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
