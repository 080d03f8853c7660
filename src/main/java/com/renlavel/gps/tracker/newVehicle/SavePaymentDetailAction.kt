/*
 * Sends paymentDetail through the handler's savePaymentDetail and returns that response as Any;
 * the view model publishes it to paymentDetailState.
 */
package com.renlavel.gps.tracker.newVehicle

import com.renlavel.gps.tracker.model.PaymentDetailModel

class SavePaymentDetailAction(
    private val model: AddVehicleViewModel,
    private val paymentDetail: PaymentDetailModel
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return model.getApiHandler().savePaymentDetail(paymentDetail)
    }
}
