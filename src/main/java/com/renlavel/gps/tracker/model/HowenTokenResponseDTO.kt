package com.renlavel.gps.tracker.model

/**
 * The answer of the Howen sign-in: the token for the Howen video server (data.token).
 */
data class HowenTokenResponseDTO(
    var data: HowenTokenDTO? = null
)
