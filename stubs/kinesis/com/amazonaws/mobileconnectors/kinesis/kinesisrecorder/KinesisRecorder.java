package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.File;

/**
 * Stand-in for the Kinesis recorder (aws-android-sdk-kinesis, not served): the constructor the app
 * calls, which makes the folder the recorder keeps its records in; the app saves and submits none.
 */
public class KinesisRecorder {
    public KinesisRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider) {
        directory.mkdirs();
    }
}
