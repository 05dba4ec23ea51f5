package geocoding

/** An error that a geocoding pigeon call answers with, or that a reply from Dart carries: code, message and details. */
class ApiException(val code: String, val errorMessage: String?, val details: Any?) : Throwable(errorMessage)
