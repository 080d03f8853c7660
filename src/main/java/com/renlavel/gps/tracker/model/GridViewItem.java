/*
 * Holds one grid cell: an image URL, a title and an int view type. The class defines TEXT_TITLE,
 * REQUIRED and PLUS as 0, 1 and 2, but the constructors and setViewType accept any int.
 */
package com.renlavel.gps.tracker.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GridViewItem {

    public static final Companion Companion = new Companion(null);
    public static final int TEXT_TITLE = 0;
    public static final int REQUIRED = 1;
    public static final int PLUS = 2;
    private String imageUrl;
    private String title;
    private int viewType;

    public GridViewItem(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * Leaves imageUrl and title null, for cells that need only a view type.
     */
    public GridViewItem(int viewType) {
        this.viewType = viewType;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getViewType() {
        return this.viewType;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Has no members; the public constructor ignores its argument and only calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public  Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
