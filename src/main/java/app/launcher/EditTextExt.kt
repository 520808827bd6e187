package app.launcher

import android.widget.EditText

/** The edit text's current text as a String (LocationSearch's query). */
fun EditText.textString(): String = text.toString()
