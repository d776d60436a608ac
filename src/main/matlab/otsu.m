function level = otsu(h, number_of_bins)
% Otsu's threshold of the values h over their histogram in number_of_bins bins, in the units of h:
% the values below level form the darker class.
h = double(h(:));
lo = min(h); hi = max(h);
if hi == lo
    level = lo;
    return
end
width = (hi - lo) / number_of_bins;
bin = min(floor((h - lo) / width) + 1, number_of_bins);
p = accumarray(bin, 1, [number_of_bins 1]) / numel(h);
omega = cumsum(p);
mu = cumsum(p .* (1:number_of_bins)');
between = (mu(end) * omega - mu).^2 ./ (omega .* (1 - omega));
[~, k] = max(between);
level = lo + k * width;
