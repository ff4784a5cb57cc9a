/*
 * Groups two parts, a ThreadBean and a UserBean, and each part holds a title and its own list of
 * person entries. Both parts implement IViewItem, but they report their item type differently:
 * ThreadBean always returns 0, while UserBean and its DataBeanX entries return a type set through
 * setType. The entries on the thread side each nest a list of PostBean, while the entries on the
 * user side have no nested list. All state is plain fields written by setters; nothing is
 * validated, copied or computed.
 */
package cn.net.vellazo.portal.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

/**
 * Both parts start as null, and getThread and getUser return null until the matching setter runs,
 * so a caller must check each part before reading into it.
 */
public class HomeConcernBean {

    private ThreadBean thread;
    private UserBean user;

    public ThreadBean getThread() {
        return thread;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Stores the reference it is given, so the same ThreadBean is shared with the caller, and
     * passing null clears the part.
     */
    public void setThread(ThreadBean thread) {
        this.thread = thread;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * getIViewItemType is fixed at 0 whatever the title or data hold, so every ThreadBean reports
     * the same item type, and so does any subclass that does not override it.
     */
    public static class ThreadBean implements IViewItem {

        private String title;
        /**
         * setData keeps the caller's list reference rather than a copy, so later additions to that
         * list show through getData, and a null argument leaves getData returning null.
         */
        private List<DataBean> data;


        public String getTitle() {
            return title;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        @Override
        public int getIViewItemType() {
            return 0;
        }

        /**
         * Unlike DataBeanX, this entry does not implement IViewItem, and it carries its own
         * list of posts. Its other fields match DataBeanX, but the two types are separate, so a
         * field change must be made in both.
         */
        public static class DataBean  {

            private int id;
            private String username;
            private boolean concerned;
            private String label;
            private String portrait;
            /**
             * Named thread but typed as a list of PostBean, which is a different type from the
             * ThreadBean held by the outer class's field of the same name.
             */
            private List<PostBean> thread;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            /**
             * Reads false until setConcerned(true) runs, because a boolean field defaults to
             * false.
             */
            public boolean isConcerned() {
                return concerned;
            }

            public String getLabel() {
                return label;
            }

            public String getPortrait() {
                return portrait;
            }

            public List<PostBean> getThread() {
                return thread;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setConcerned(boolean concerned) {
                this.concerned = concerned;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public void setThread(List<PostBean> thread) {
                this.thread = thread;
            }

        }
    }

    /**
     * Unlike ThreadBean, this part takes its item type from a settable field, so two UserBean
     * objects can report different types.
     */
    public static class UserBean implements IViewItem {

        private String title;
        /**
         * hasNoFollow is a separate flag that nothing here derives from data; for example, an
         * empty data list still reads false unless setHasNoFollow(true) was called.
         */
        private boolean hasNoFollow;
        private List<DataBeanX> data;
        private int type;

        public List<DataBeanX> getData() {
            return data;
        }

        @Override
        public int getIViewItemType() {
            // Returns the stored type, which is 0 until setType runs. For example, after
            // setType(2) this returns 2, while any ThreadBean still returns 0.
            return type;
        }

        public String getTitle() {
            return title;
        }

        public boolean isHasNoFollow() {
            return hasNoFollow;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setHasNoFollow(boolean hasNoFollow) {
            this.hasNoFollow = hasNoFollow;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Each entry carries its own type, independent of the enclosing UserBean's type, so one
         * data list can mix entry types. Unlike ThreadBean.DataBean, it has no nested post list.
         */
        public static class DataBeanX implements IViewItem {

            private int id;
            private String username;
            private boolean concerned;
            private String label;
            private String portrait;
            private int type;

            @Override
            public int getIViewItemType() {
                // Returns 0 until setType runs, the same value ThreadBean reports, so entries
                // whose type was never set cannot be told apart from ThreadBean by type alone.
                return type;
            }

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public boolean isConcerned() {
                return concerned;
            }

            public String getLabel() {
                return label;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setConcerned(boolean concerned) {
                this.concerned = concerned;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
