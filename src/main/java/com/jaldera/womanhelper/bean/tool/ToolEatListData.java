/*
 * Mutable record: an int tid, name, alias, pic and desc strings, four parallel groups (infant,
 * suckle, confinement, pregnancy) each with an int type, a name and a classname, and a separate
 * int type, all stored unchanged through getters and setters.
 */
package com.jaldera.womanhelper.bean.tool;

/**
 * 
* @功能描述: 饮食列表实体
 */
public class ToolEatListData {
	
	/**
	 * Fields use snake_case but accessors are camel case, so bean-style mappers see infantType or
	 * pregnancyDesc while field-based mappers see infant_type or pregnancy_desc; renaming a field
	 * affects only the latter.
	 */
	private int tid;
	
    private String name;
	
    private String alias;
	
    private String pic;
	
    /**
     * desc is returned by getDesc and is distinct from pregnancy_desc.
     */
    private String desc;
	
    /**
     * Each group's type, name and classname are set separately; nothing derives a name or
     * classname from its type, so they drift apart unless callers set them together.
     */
    private int infant_type;
	
    private int suckle_type;
	
    private int confinement_type;
	
    private int pregnancy_type;
	
    /**
     * pregnancy_desc is the only per-group description; the infant, suckle and confinement groups
     * have none.
     */
    private String pregnancy_desc;
	
    private String infant_name;
	
    private String suckle_name;
	
    private String confinement_name;
	
    private String pregnancy_name;
	
    private String infant_classname;
	
    private String suckle_classname;
	
    private String confinement_classname;
	
    private String pregnancy_classname;
	
    /**
     * This type is independent of the four group type fields; setting it changes none of them.
     */
    private int type;

	/**
	 * Ints default to 0 and strings to null until their setters run, so a partly filled entry
	 * reads 0 for any unset type.
	 */
	public int getTid() {
		return tid;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getInfantType() {
		return infant_type;
	}

	public void setInfantType(int infant_type) {
		this.infant_type = infant_type;
	}

	public int getSuckleType() {
		return suckle_type;
	}

	public void setSuckleType(int suckle_type) {
		this.suckle_type = suckle_type;
	}

	public int getConfinementType() {
		return confinement_type;
	}

	public void setConfinementType(int confinement_type) {
		this.confinement_type = confinement_type;
	}

	public int getPregnancyType() {
		return pregnancy_type;
	}

	public void setPregnancyType(int pregnancy_type) {
		this.pregnancy_type = pregnancy_type;
	}

	public String getPregnancyDesc() {
		return pregnancy_desc;
	}

	public void setPregnancyDesc(String pregnancy_desc) {
		this.pregnancy_desc = pregnancy_desc;
	}

	public String getInfantName() {
		return infant_name;
	}

	public void setInfantName(String infant_name) {
		this.infant_name = infant_name;
	}

	public String getSuckleName() {
		return suckle_name;
	}

	public void setSuckleName(String suckle_name) {
		this.suckle_name = suckle_name;
	}

	public String getConfinementName() {
		return confinement_name;
	}

	public void setConfinementName(String confinement_name) {
		this.confinement_name = confinement_name;
	}

	public String getPregnancyName() {
		return pregnancy_name;
	}

	public void setPregnancyName(String pregnancy_name) {
		this.pregnancy_name = pregnancy_name;
	}

	public String getInfantClassname() {
		return infant_classname;
	}

	public void setInfantClassname(String infant_classname) {
		this.infant_classname = infant_classname;
	}

	public String getSuckleClassname() {
		return suckle_classname;
	}

	public void setSuckleClassname(String suckle_classname) {
		this.suckle_classname = suckle_classname;
	}

	public String getConfinementClassname() {
		return confinement_classname;
	}

	public void setConfinementClassname(String confinement_classname) {
		this.confinement_classname = confinement_classname;
	}

	public String getPregnancyClassname() {
		return pregnancy_classname;
	}

	public void setPregnancyClassname(String pregnancy_classname) {
		this.pregnancy_classname = pregnancy_classname;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
