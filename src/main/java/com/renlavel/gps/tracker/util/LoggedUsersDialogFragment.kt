/*
 * A dialog that lists the user accounts stored in Realm and lets the user pick one, add one or
 * swipe one away. onCreate reads every LoginedUserDao record into userMap, keyed by user name, and
 * keeps the names as usersList. onViewCreated later hands usersList to the adapter and attaches
 * the swipe-to-delete helper and its overlay decoration. A pick looks up the record in userMap and
 * passes it to listener before the dialog closes. Adding is handed to listener and is blocked once
 * five names are listed.
 */
package com.renlavel.gps.tracker.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.rytmap.gps.R
import com.renlavel.gps.tracker.model.LoginedUserDao
import app.databinding.LoginedUsersDialogLayoutBinding

class LoggedUsersDialogFragment : DialogFragment(), UserListAdapter.OnUserSelectedListener, SwipeDeleteCallback.OnDeleteListener {

    lateinit var binding : LoginedUsersDialogLayoutBinding
    var listener: UserSelectionListener? = null
    /**
     * Rebuilt on each loadUserKeys; records that share a user name collapse to the last one read.
     */
    private var userMap: HashMap<String?,LoginedUserDao?>? = null

    private var adapter: UserListAdapter? = null

    /**
     * Swipe positions index into this list, so it must always be the same list the adapter is
     * showing.
     */
    private var usersList: List<String?>? = null

    /**
     * Deletes the first record whose userName equals the name at position, inside one transaction,
     * then rereads every record and returns the fresh name list.
     */
    fun removeUser(position: Int) : List<String?>{
        val realmHelper = RealmHelper()
        val realm = realmHelper.realm
        realm?.beginTransaction()
        val loginedUser  = realm?.where(LoginedUserDao::class.java)?.equalTo("userName",usersList?.get(position))?.findFirst() as LoginedUserDao?
        loginedUser?.deleteFromRealm()
        realm?.commitTransaction()
        return loadUserKeys()
    }

    fun loadUserKeys():List<String?>{
        val realmHelper = RealmHelper()
        val realm = realmHelper.realm
        userMap = hashMapOf()
        val loginedUser = realm?.where(LoginedUserDao::class.java)?.findAll()
        loginedUser?.forEach { item ->
            userMap?.put(item?.userName, item)
        }
        // Names come out in HashMap iteration order, so list order does not follow the order in
        // which records were stored.
        return ArrayList(userMap!!.keys)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded before any view exists, so onViewCreated can pass it straight to the adapter.
        usersList = loadUserKeys()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.logined_users_dialog_layout, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LoginedUsersDialogLayoutBinding.bind(view)


        adapter = UserListAdapter(requireContext(), usersList).apply {
            setListener(this@LoggedUsersDialogFragment)
        }
        binding.usersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.usersRecyclerView.adapter = adapter

        binding.addUserButton.setOnClickListener{
            // A null list counts as zero, so the add button still works before any load.
            if((usersList?.size ?: 0) >= 5){
                Toast.makeText(requireContext(), "only 5 users logged in at a time", Toast.LENGTH_SHORT).show()
            }else {
                listener?.onAddUser()
            }
        }

        val swipeCallback = SwipeDeleteCallback(this)
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.usersRecyclerView)


        binding.usersRecyclerView.addItemDecoration(LoggedUsersItemDecoration(swipeCallback))

    }

    override fun onSwipeDelete(position : Int){
        // The user whose name is saved in preferences as logged in cannot be deleted; the check
        // compares names only.
        val loggedInUserName = PrefUtils.getUserName().toString()
        if(loggedInUserName == usersList?.get(position)){
            Toast.makeText(requireContext(), "switch user first", Toast.LENGTH_SHORT).show()
        }else {
            usersList = removeUser(position)
            // The adapter gets the reloaded list, which keeps its positions in line with usersList
            // for the next swipe.
            adapter?.setItems(usersList)
        }
    }

    override fun onUserSelected(userName: String?) {
        // A name missing from userMap gives null to the listener.
        listener?.onUserChosen(userMap?.get(userName))
        dismiss()
    }

    interface UserSelectionListener {
        fun onAddUser()
        fun onUserChosen(userData: LoginedUserDao?)
    }
    companion object {
        fun newInstance(): LoggedUsersDialogFragment = LoggedUsersDialogFragment()
    }
}
