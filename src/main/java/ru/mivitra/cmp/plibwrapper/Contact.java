/*
 * Wraps a native contact record: a deletion flag and other flags, number strings, names, an
 * avatar, a user id, emails, an organization, phones, extra info entries and a BigInteger index.
 * Unlike the message classes it has no superclass, so it keeps its own ownership flag and its
 * delete() ends without a superclass call. Plain values go through PlibWrapperJNI on each access,
 * while the object-valued getters return wrappers created with ownership false over the contact's
 * native data.
 */
package ru.mivitra.cmp.plibwrapper;

public class Contact {
  /**
   * The no-arg constructor sets this flag true. The protected constructor takes it from the
   * caller.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Contact(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Contact obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete()
  protected void finalize() {
  }

  /**
   * Clearing the flag before freeing, and zeroing the pointer afterwards, make repeated calls
   * harmless. Without the zeroing, accessors would still pass the freed address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Contact(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setDel(boolean value) {
    PlibWrapperJNI.Contact_del_set(swigCPtr, this, value);
  }

  public boolean getDel() {
    return PlibWrapperJNI.Contact_del_get(swigCPtr, this);
  }

  public void setNum(String value) {
    PlibWrapperJNI.Contact_num_set(swigCPtr, this, value);
  }

  public String getNum() {
    return PlibWrapperJNI.Contact_num_get(swigCPtr, this);
  }

  public void setRnum(String value) {
    PlibWrapperJNI.Contact_rnum_set(swigCPtr, this, value);
  }

  public String getRnum() {
    return PlibWrapperJNI.Contact_rnum_get(swigCPtr, this);
  }

  public void setName(String value) {
    PlibWrapperJNI.Contact_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return PlibWrapperJNI.Contact_name_get(swigCPtr, this);
  }

  public void setFname(String value) {
    PlibWrapperJNI.Contact_fname_set(swigCPtr, this, value);
  }

  public String getFname() {
    return PlibWrapperJNI.Contact_fname_get(swigCPtr, this);
  }

  public void setLname(String value) {
    PlibWrapperJNI.Contact_lname_set(swigCPtr, this, value);
  }

  public String getLname() {
    return PlibWrapperJNI.Contact_lname_get(swigCPtr, this);
  }

  public void setAvatar(String value) {
    PlibWrapperJNI.Contact_avatar_set(swigCPtr, this, value);
  }

  public String getAvatar() {
    return PlibWrapperJNI.Contact_avatar_get(swigCPtr, this);
  }

  public void setUser_id(String value) {
    PlibWrapperJNI.Contact_user_id_set(swigCPtr, this, value);
  }

  public String getUser_id() {
    return PlibWrapperJNI.Contact_user_id_get(swigCPtr, this);
  }

  public void setEmail(StringVector value) {
    PlibWrapperJNI.Contact_email_set(swigCPtr, this, StringVector.getCPtr(value), value);
  }

  public StringVector getEmail() {
    long cPtr = PlibWrapperJNI.Contact_email_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }

  /**
   * Passes the organization's native address together with its Java wrapper.
   */
  public void setOrganization(Organization value) {
    PlibWrapperJNI.Contact_organization_set(swigCPtr, this, Organization.getCPtr(value), value);
  }

  public Organization getOrganization() {
    long cPtr = PlibWrapperJNI.Contact_organization_get(swigCPtr, this);
    // Returns null for a 0 address. Otherwise it returns a wrapper made with ownership false, tied
    // to this contact's native data.
    return (cPtr == 0) ? null : new Organization(cPtr, false);
  }

  public void setPhones(PhoneVector value) {
    PlibWrapperJNI.Contact_phones_set(swigCPtr, this, PhoneVector.getCPtr(value), value);
  }

  public PhoneVector getPhones() {
    long cPtr = PlibWrapperJNI.Contact_phones_get(swigCPtr, this);
    // Follows the same pattern as getOrganization: null on 0, otherwise a non-owning PhoneVector.
    return (cPtr == 0) ? null : new PhoneVector(cPtr, false);
  }

  public void setAdd_info(AddInfoVector value) {
    PlibWrapperJNI.Contact_add_info_set(swigCPtr, this, AddInfoVector.getCPtr(value), value);
  }

  public AddInfoVector getAdd_info() {
    long cPtr = PlibWrapperJNI.Contact_add_info_get(swigCPtr, this);
    // Returns a non-owning AddInfoVector view, or null when the native address is 0.
    return (cPtr == 0) ? null : new AddInfoVector(cPtr, false);
  }

  public void setTorronor(boolean value) {
    PlibWrapperJNI.Contact_torronor_set(swigCPtr, this, value);
  }

  public boolean getTorronor() {
    return PlibWrapperJNI.Contact_torronor_get(swigCPtr, this);
  }

  public void setImplicit(boolean value) {
    PlibWrapperJNI.Contact_implicit_set(swigCPtr, this, value);
  }

  public boolean getImplicit() {
    return PlibWrapperJNI.Contact_implicit_get(swigCPtr, this);
  }

  /**
   * hindex crosses JNI as a BigInteger rather than a long.
   */
  public void setHindex(java.math.BigInteger value) {
    PlibWrapperJNI.Contact_hindex_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getHindex() {
    return PlibWrapperJNI.Contact_hindex_get(swigCPtr, this);
  }

  /**
   * The only public constructor. It allocates a fresh native contact and owns it, and there is no
   * copy constructor.
   */
  public Contact() {
    this(PlibWrapperJNI.new_Contact(), true);
  }

}
