/*
 * Declares an AndroidViewModel bound to the application, with no members of its own.
 */
package app.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class MainViewModelFactory(application: Application) : AndroidViewModel(application)
