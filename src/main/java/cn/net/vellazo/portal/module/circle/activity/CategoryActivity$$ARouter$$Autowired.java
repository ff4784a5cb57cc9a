/*
 * Copies the launching intent's extras into CategoryActivity's fields when ARouter injects it. The
 * two ids keep their current field values if their extra is missing. categoryName is taken
 * straight from getStringExtra, so it is null when no name was passed, and the activity reads that
 * as a new category.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CategoryActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CategoryActivity substitute = (CategoryActivity)target;
        substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
        substitute.categoryId = substitute.getIntent().getIntExtra("categoryId", substitute.categoryId);
        substitute.categoryName = substitute.getIntent().getStringExtra("categoryName");
    }
}
