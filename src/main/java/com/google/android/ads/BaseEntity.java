package com.google.android.ads;

/**
 * The base class of the items that a BaseRecyclerAdapter shows.
 */
public abstract class BaseEntity {
}
