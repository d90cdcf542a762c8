package app

import androidx.lifecycle.ViewModel

/**
 * The main screen's view model, made by the view model factory.
 */
class MainActivityViewModel : ViewModel()
