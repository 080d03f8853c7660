package com.renlavel.gps.tracker.util;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;

/**
 * Credentials for S3ClientHolder's client: the access and secret keys that the login screen copies
 * from the manifest meta-data into PrefUtils. They are read on each call, so a later login's keys
 * are picked up without a refresh.
 */
public final class S3CredentialsProvider implements AWSCredentialsProvider {
    @Override
    public AWSCredentials getCredentials() {
        return new BasicAWSCredentials(PrefUtils.getAwsAccessKey(), PrefUtils.getAwsSecretKey());
    }

    @Override
    public void refresh() {
    }
}
