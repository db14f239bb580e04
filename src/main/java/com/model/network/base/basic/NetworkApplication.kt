package com.model.network.base.basic

import android.app.Application
import android.content.Context
import com.model.common.R
import com.model.network.model.UserModel
import com.model.network.utils.ActivityUtil
import com.model.network.utils.SaveUserTool

/**
 * The application base: holds the app context and the signed-in user, who is kept with
 * [SaveUserTool] and restored at start, so a login outlives a restart.
 *
 * Kotlin, not Java: the statics `getUser()` that the screens call would, in Java, clash with the
 * framework's hidden instance method `ContextWrapper.getUser()` that the host's android.jar shows.
 */
open class NetworkApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // RetrofitHelper reads this field, so it has to be set before any request is made.
        context = this
        ActivityUtil.register(this)
        // as? gives null when nothing is stored or the stored object is not a UserModel, which
        // means signed out.
        currentUser = SaveUserTool.readObject() as? UserModel
        val server = getString(R.string.server_url)
        Constants.ProtocolValue.userInfoUrl = server + "h5/user_info.html"
        Constants.ProtocolValue.thirdInfoUrl = server + "h5/third_info.html"
        Constants.ProtocolValue.protocolUrlWeb = server + "h5/user_protocol.html"
        Constants.ProtocolValue.concealUrlWeb = server + "h5/privacy_protocol.html"
    }

    companion object {
        @JvmField
        var context: Context? = null

        private var currentUser: UserModel? = null

        /** The signed-in user, or null. */
        @JvmStatic
        fun getUser_2(): UserModel? = currentUser

        /** The signed-in user, or null; the same object as [getUser_2]. */
        @JvmStatic
        fun getUser(): UserModel? = currentUser

        /** Signs [userModel] in and keeps it; null signs out. */
        @JvmStatic
        fun setUser(userModel: UserModel?) {
            currentUser = userModel
            SaveUserTool.saveObject(userModel)
        }

        /** Writes the user back, for changes made to the object after [setUser]. */
        @JvmStatic
        fun keepUser() {
            // When signed out this does nothing, so it never clears the stored user.
            currentUser?.let { SaveUserTool.saveObject(it) }
        }
    }
}
