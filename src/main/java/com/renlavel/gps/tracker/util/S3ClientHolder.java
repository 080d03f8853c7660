/*
 * Creates Amazon S3 clients for the AP_SOUTHEAST_1 region, authenticated through
 * S3CredentialsProvider.
 */
package com.renlavel.gps.tracker.util;

import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class S3ClientHolder {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns a new client on every call, so a caller that wants one shared client must keep
         * the result itself.
         */
        public final AmazonS3Client createS3Client() {
            return new AmazonS3Client(new S3CredentialsProvider(), Region.getRegion(Regions.AP_SOUTHEAST_1));
        }
    }
}
