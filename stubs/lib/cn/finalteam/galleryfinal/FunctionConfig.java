// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.FunctionConfig. Written from the app's
// calls only (PersonActivity chains setEnableCamera, setEnableEdit, setEnableCrop, setCropSquare,
// setCropHeight, setCropWidth, setForceCrop, then build()).
package cn.finalteam.galleryfinal;

/**
 * Immutable camera and crop options, copied from the Builder by build(); in this stub,
 * GalleryFinal.openCamera reads only the crop fields, to size the photo it makes.
 */
public class FunctionConfig {

    private final boolean enableCamera;
    private final boolean enableEdit;
    private final boolean enableCrop;
    private final boolean cropSquare;
    private final int cropWidth;
    private final int cropHeight;
    private final boolean forceCrop;

    private FunctionConfig(Builder b) {
        enableCamera = b.enableCamera;
        enableEdit = b.enableEdit;
        enableCrop = b.enableCrop;
        cropSquare = b.cropSquare;
        cropWidth = b.cropWidth;
        cropHeight = b.cropHeight;
        forceCrop = b.forceCrop;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public boolean isEnableEdit() {
        return enableEdit;
    }

    public boolean isEnableCrop() {
        return enableCrop;
    }

    public boolean isCropSquare() {
        return cropSquare;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public boolean isForceCrop() {
        return forceCrop;
    }

    public static class Builder {
        private boolean enableCamera;
        private boolean enableEdit;
        private boolean enableCrop;
        private boolean cropSquare;
        private int cropWidth;
        private int cropHeight;
        private boolean forceCrop;

        public Builder setEnableCamera(boolean enableCamera) {
            this.enableCamera = enableCamera;
            return this;
        }

        public Builder setEnableEdit(boolean enableEdit) {
            this.enableEdit = enableEdit;
            return this;
        }

        public Builder setEnableCrop(boolean enableCrop) {
            this.enableCrop = enableCrop;
            return this;
        }

        public Builder setCropSquare(boolean cropSquare) {
            this.cropSquare = cropSquare;
            return this;
        }

        public Builder setCropWidth(int cropWidth) {
            this.cropWidth = cropWidth;
            return this;
        }

        public Builder setCropHeight(int cropHeight) {
            this.cropHeight = cropHeight;
            return this;
        }

        public Builder setForceCrop(boolean forceCrop) {
            this.forceCrop = forceCrop;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
