package hu.peltafen.onkormanyzatom.view.accept_statements

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

class AcceptStatementsViewModel : ViewModel() {
    val termsAccepted: ObservableBoolean get() = TODO("Sign-in: log in, register, forgotten password, accepting the statements")
    val contributeAccepted: ObservableBoolean get() = TODO("Sign-in: log in, register, forgotten password, accepting the statements")
}
