package com.renlavel.gps.tracker.metax

import com.renlavel.gps.tracker.model.ApiResponseModel

/**
 * The payload MetaXViewModel's holders carry: ApiViewModel.requestData posts the response body,
 * which for every MetaX call is an ApiResponseModel.
 */
typealias MetaXResponse = ApiResponseModel<Any>
