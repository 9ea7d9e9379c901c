/*
 * Holds one food-detail record as plain fields with a getter and setter for each, and does no
 * parsing, checking or computing of its own. Four parallel groups of fields (type, name,
 * classname, desc) repeat for the infant, suckle, confinement and pregnancy prefixes, beside the
 * common fields and two nested lists. Int fields start at 0, and every String or List field starts
 * as null until its setter runs, so readers must handle null. Setters keep the passed reference as
 * is, so a list given to setNutrition or setRelation stays shared with the caller.
 */
package com.jaldera.womanhelper.bean.tool.eatDetail;

import java.util.List;

public class ToolEatDetailData {
	private int tid;
	private String name;
	private String alias;
	private String pic;
	private String desc;
	/**
	 * Field names keep the underscored spelling while accessors use camelCase, so anything that
	 * binds by field name sees infant_type, not infantType; renaming a field changes that name
	 * even though the accessors stay the same.
	 */
	private int infant_type;
	private int suckle_type;
	private int confinement_type;
	private int pregnancy_type;
	/**
	 * Each prefix's name, classname and desc are independent Strings; nothing here keeps them
	 * consistent with the matching int type field, so a record may carry a type with a null name.
	 */
	private String infant_name;
	private String suckle_name;
	private String confinement_name;
	private String pregnancy_name;
	private String infant_classname;
	private String suckle_classname;
	private String confinement_classname;
	private String pregnancy_classname;
	private String infant_desc;
	private String suckle_desc;
	private String confinement_desc;
	private String pregnancy_desc;
	/**
	 * This type is separate from the four prefixed type fields and is not derived from them.
	 */
	private int type;
	/**
	 * Both lists are null, not empty, on a new instance, so check before iterating.
	 */
	private List<Nutrition> nutrition;
	private List<Relation> relation;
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
	public void setInfantType(int infantType) {
		this.infant_type = infantType;
	}
	public int getSuckleType() {
		return suckle_type;
	}
	public void setSuckleType(int suckleType) {
		this.suckle_type = suckleType;
	}
	public int getConfinementType() {
		return confinement_type;
	}
	public void setConfinementType(int confinementType) {
		this.confinement_type = confinementType;
	}
	public int getPregnancyType() {
		return pregnancy_type;
	}
	public void setPregnancyType(int pregnancyType) {
		this.pregnancy_type = pregnancyType;
	}
	public String getInfantName() {
		return infant_name;
	}
	public void setInfantName(String infantName) {
		this.infant_name = infantName;
	}
	public String getSuckleName() {
		return suckle_name;
	}
	public void setSuckleName(String suckleName) {
		this.suckle_name = suckleName;
	}
	public String getConfinementName() {
		return confinement_name;
	}
	public void setConfinementName(String confinementName) {
		this.confinement_name = confinementName;
	}
	public String getPregnancyName() {
		return pregnancy_name;
	}
	public void setPregnancyName(String pregnancyName) {
		this.pregnancy_name = pregnancyName;
	}
	public String getInfantClassname() {
		return infant_classname;
	}
	public void setInfantClassname(String infantClassname) {
		this.infant_classname = infantClassname;
	}
	public String getSuckleClassname() {
		return suckle_classname;
	}
	public void setSuckleClassname(String suckleClassname) {
		this.suckle_classname = suckleClassname;
	}
	public String getConfinementClassname() {
		return confinement_classname;
	}
	public void setConfinementClassname(String confinementClassname) {
		this.confinement_classname = confinementClassname;
	}
	public String getPregnancyClassname() {
		return pregnancy_classname;
	}
	public void setPregnancyClassname(String pregnancyClassname) {
		this.pregnancy_classname = pregnancyClassname;
	}
	public String getInfantDesc() {
		return infant_desc;
	}
	public void setInfantDesc(String infantDesc) {
		this.infant_desc = infantDesc;
	}
	public String getSuckleDesc() {
		return suckle_desc;
	}
	public void setSuckleDesc(String suckleDesc) {
		this.suckle_desc = suckleDesc;
	}
	public String getConfinementDesc() {
		return confinement_desc;
	}
	public void setConfinementDesc(String confinementDesc) {
		this.confinement_desc = confinementDesc;
	}
	public String getPregnancyDesc() {
		return pregnancy_desc;
	}
	public void setPregnancyDesc(String pregnancyDesc) {
		this.pregnancy_desc = pregnancyDesc;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * Returns the stored list itself, so changes made through it are visible to every holder of
	 * this object.
	 */
	public List<Nutrition> getNutrition() {
		return nutrition;
	}
	public void setNutrition(List<Nutrition> nutrition) {
		this.nutrition = nutrition;
	}
	public List<Relation> getRelation() {
		return relation;
	}
	public void setRelation(List<Relation> relation) {
		this.relation = relation;
	}
	
}
