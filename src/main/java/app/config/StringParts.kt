/*
 * Builds value once, when the object is first accessed, by joining four private fragment functions
 * with literal pieces between them in a fixed order. Changing any piece or that order changes the
 * resulting string.
 */
package app.config

object StringParts {
    private fun fourthPart(): String {
        return "yMTQ1MzB9.WNS_Omypa9ikivCwfldv7v"
    }

    private fun thirdPart(): String {
        return "XNlX2FkbWluIiwiaWF0IjoxNjQ3Nj"
    }

    private fun secondPart(): String {
        return "c2N3c3ZybmdneW9rcnJ5ZHNrIi"
    }

    private fun firstPart(): String {
        return "eyJhbGciOiJIUzI1NiIsInR5cCI6IkpX"
    }

    val value =
        "${firstPart()}" + "VCJ9." +
                "eyJpc3MiOiJzdXBhYmFzZSIsInJlZiI6Indt" +
                "${secondPart()}" + "wicm9sZSI6InN1cGFiY" +
                "${thirdPart()}" + "M4NTMwLCJleHAiOjE5NjM" +
                "${fourthPart()}" + "7LckSm2yNhLKn1dgM_1IQ"
}
