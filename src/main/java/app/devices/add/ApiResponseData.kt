package app.devices.add

import com.renlavel.gps.tracker.model.ApiResponseModel

/**
 * The wizard's steps read a response's data as the type they expect, e.g.
 * getData<Map<String, String>>(); the data comes as the server sent it.
 */
@Suppress("UNCHECKED_CAST")
fun <D> ApiResponseModel<*>.getData(): D? = data as D?
