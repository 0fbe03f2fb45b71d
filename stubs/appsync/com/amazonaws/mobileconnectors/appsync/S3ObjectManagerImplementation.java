package com.amazonaws.mobileconnectors.appsync;

import com.amazonaws.services.s3.AmazonS3Client;

/** Stand-in for AppSync's S3 object manager (not served); the app's documents carry no S3 objects, so it has nothing to do. */
public class S3ObjectManagerImplementation {
    public S3ObjectManagerImplementation(AmazonS3Client s3Client) {
    }
}
