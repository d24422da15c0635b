/*
 * Java handle for a native Organization object with three string fields: company, department and
 * position. Each getter and setter reads or writes the native field directly through
 * PlibWrapperJNI, so no value is held in Java. The no-argument constructor allocates the native
 * object and owns it. finalize is empty, so that memory is freed only when delete is called.
 */
package ru.mivitra.cmp.plibwrapper;

public class Organization {
  /**
   * When true, delete frees the native object; clearing it before the native call makes a repeated
   * delete free nothing.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Organization(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper yields handle 0.
   */
  protected static long getCPtr(Organization obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
  }

  /**
   * Synchronized and zeroes the handle, so only the first call can reach the native delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Organization(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The value is passed to native code, which stores it in the company field.
   */
  public void setCompany(String value) {
    PlibWrapperJNI.Organization_company_set(swigCPtr, this, value);
  }

  public String getCompany() {
    return PlibWrapperJNI.Organization_company_get(swigCPtr, this);
  }

  public void setDepartment(String value) {
    PlibWrapperJNI.Organization_department_set(swigCPtr, this, value);
  }

  public String getDepartment() {
    return PlibWrapperJNI.Organization_department_get(swigCPtr, this);
  }

  public void setPosition(String value) {
    PlibWrapperJNI.Organization_position_set(swigCPtr, this, value);
  }

  public String getPosition() {
    return PlibWrapperJNI.Organization_position_get(swigCPtr, this);
  }

  public Organization() {
    // Allocates a native Organization and takes ownership of it.
    this(PlibWrapperJNI.new_Organization(), true);
  }

}
