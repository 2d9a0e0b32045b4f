/*
 * Text for the permission dialogs, built from the permissions still needed.
 */
package permission

data class PermissionExtInfo(val title:String,val message:String,val source:String,val permission:String)
