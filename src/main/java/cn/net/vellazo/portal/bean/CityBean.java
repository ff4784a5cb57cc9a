/*
 * Holds a province name and its list of city names for a picker widget.
 */
package cn.net.vellazo.portal.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityBean implements IPickerViewData {

    private String province;
    private List<String> city_list;

    public List<String> getCity_list() {
        return city_list;
    }

    /**
     * The picker shows the province text for this item, and city_list is not used here.
     */
    @Override
    public String getPickerViewText() {
        return province;
    }

    public String getProvince() {
        return province;
    }


    public void setCity_list(List<String> city_list) {
        this.city_list = city_list;
    }

    public void setProvince(String province) {
        this.province = province;
    }

}
