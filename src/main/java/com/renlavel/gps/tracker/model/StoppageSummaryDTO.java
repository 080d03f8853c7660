package com.renlavel.gps.tracker.model;

/**
 * One row of the stoppage summary answer (ApiResponseModel.stoppageModels).
 */
public class StoppageSummaryDTO {
}
