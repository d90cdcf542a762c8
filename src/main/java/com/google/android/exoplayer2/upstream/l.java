package com.google.android.exoplayer2.upstream;

/**
 * A data source that the player's factories build and that is closed when reading ends.
 */
public interface l extends DataSource {
}
