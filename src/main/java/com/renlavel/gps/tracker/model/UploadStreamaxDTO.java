package com.renlavel.gps.tracker.model;

/**
 * The body that asks the Streamax server to upload a recording.
 */
public class UploadStreamaxDTO {
}
