package com.renlavel.gps.tracker.payment

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.PaymentSignatureRequestModal
import com.renlavel.gps.tracker.util.ProgressOverlay

/**
 * Finishes a Razorpay payment: the order id, payment id and signature the checkout returned (intent
 * extras) are sent to the backend through PaymentViewModel for signature verification. The screen
 * closes with RESULT_OK once the backend accepts them; an error goes to handleApiError.
 */
class PaymentActivity : BaseActivity2() {

    lateinit var viewModel: PaymentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingAnimation = ProgressOverlay(this)
        viewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        viewModel.paymentResponse.observe(this) { response ->
            when (response.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
        val request = PaymentSignatureRequestModal()
        request.orderId = intent.getStringExtra(EXTRA_ORDER_ID)
        request.razorpayPaymentId = intent.getStringExtra(EXTRA_PAYMENT_ID)
        request.razorpaySignature = intent.getStringExtra(EXTRA_SIGNATURE)
        request.accountId = intent.getStringExtra(EXTRA_ACCOUNT_ID)
        viewModel.submitSignature(request)
    }

    companion object {
        const val EXTRA_ORDER_ID = "orderId"
        const val EXTRA_PAYMENT_ID = "razorpayPaymentId"
        const val EXTRA_SIGNATURE = "razorpaySignature"
        const val EXTRA_ACCOUNT_ID = "accountId"
    }
}
