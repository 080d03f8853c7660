package callbacks

/**
 * SuccessCallback.onSuccess with its trailing arguments optional, as the filter dialogs call it
 * (e.g. onSuccess(clients, dateRange) or onSuccess(client, vehicleKeys = keys)).
 */
fun <T : Any> SuccessCallback<T>.onSuccess(
    data: T,
    dateRange: String? = null,
    vehicleKeys: List<String>? = null,
    events: ArrayList<String>? = null
): Unit = onSuccess(data, dateRange, vehicleKeys, events)
