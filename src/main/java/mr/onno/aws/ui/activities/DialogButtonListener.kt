/*
 * Dialog click listener whose constructor index picks the action: index 4 cancels the dialog,
 * which also fires any cancel listener. Every other index, including unmatched ones, dismisses it,
 * and the which argument is ignored.
 */
package mr.onno.aws.ui.activities

import android.content.DialogInterface

public class DialogButtonListener(
    val index: Int,
) : DialogInterface.OnClickListener {

    public override fun onClick(dialog: DialogInterface, which: Int) {
        when (index) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            2 -> dialog.dismiss()
            3 -> dialog.dismiss()
            4 -> dialog.cancel()
            5 -> dialog.dismiss()
            6 -> dialog.dismiss()
            7 -> dialog.dismiss()
            8 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
