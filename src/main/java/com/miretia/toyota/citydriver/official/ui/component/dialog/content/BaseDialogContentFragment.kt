package com.miretia.toyota.citydriver.official.ui.component.dialog.content

import androidx.fragment.app.Fragment

/**
 * The body of a dialog frame (NoButtonDialog, TwoButtonDialog, ...). On its own it shows nothing,
 * which is what a frame without content gets.
 */
open class BaseDialogContentFragment : Fragment()
